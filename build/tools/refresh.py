# Puts a generated layout's list into the refresh layout that stood empty beside it: the refresh layout takes the
# list's place and size in the column (a 48dp row becomes the column's fill), the list becomes its only child.
# Usage: refresh.py RESDIR LAYOUT:REFRESH_ID:LIST_ID ...   (the pairs chosen from the code that loads the list)
import re, sys, os
TAG = re.compile(r'<(/?)([\w.]+)((?:"[^"]*"|[^>"])*?)(/?)>')

def element(src, vid):
    """(start, end) of the element with id vid, from its line start to the end of its line"""
    m = re.search(r'<[\w.]+\s[^<>]*?android:id="@\+id/%s"' % vid, src)
    depth = 0
    for t in TAG.finditer(src, m.start()):
        if t.group(1): depth -= 1
        elif not t.group(4): depth += 1
        if depth == 0:
            return src.rfind('\n', 0, m.start()) + 1, src.find('\n', t.end()) + 1

def fix(src, rid, lid):
    rs, re_ = element(src, rid)
    ls, le = element(src, lid)
    refresh, lst = src[rs:re_], src[ls:le]
    if not refresh.rstrip().endswith('/>'): return None
    ind = re.match(r' *', lst).group(0)
    style = re.search(r'style="@style/(\w+)"', lst)
    head = refresh.rstrip('\n')[:-2].rstrip() + '>\n'
    if style:   # a generated row: the refresh layout takes the list's style, the list fills it
        style = 'gate2_fill' if style.group(1) == 'gate2_v' else style.group(1)
        head = re.sub(r'style="@style/\w+"', 'style="@style/%s"' % style, head)
        inner = re.sub(r'style="@style/\w+"', 'android:layout_width="match_parent" android:layout_height="match_parent"', lst, count=1)
    else:       # a processed data-binding layout: the refresh layout keeps its size, the list fills it
        inner = re.sub(r'android:layout_(width|height)="[^"]*"', r'android:layout_\1="match_parent"', lst)
    head = ind + head.lstrip(' ')
    inner = '\n'.join(('    ' + l) if l.strip() else l for l in inner.split('\n'))
    tag = re.match(r' *<([\w.]+)', refresh).group(1)
    block = head + inner + ind + '</%s>\n' % tag
    cuts = sorted([(rs, re_, ''), (ls, le, block)])
    out, last = [], 0
    for s, e, new in cuts:
        out.append(src[last:s]); out.append(new); last = e
    return ''.join(out) + src[last:]

if __name__ == '__main__':
    res = sys.argv[1]
    for arg in sys.argv[2:]:
        name, rid, lid = arg.split(':')
        path = os.path.join(res, 'layout', name + '.xml')
        new = fix(open(path, encoding='utf-8').read(), rid, lid)
        if new is None: print('skipped', arg); continue
        open(path, 'w', encoding='utf-8').write(new)
